/*
 * Builds a Reaction that pairs a click trigger with a Node action carrying a destination id and a
 * Dissolve transition. It round-trips the Reaction through bytes and prints true when the decoded
 * value equals the original.
 */
import com.android.designcompose.serdegen.Action;
import com.android.designcompose.serdegen.Bezier;
import com.android.designcompose.serdegen.Reaction;
import com.android.designcompose.serdegen.Transition;
import com.android.designcompose.serdegen.Trigger;

import java.util.Optional;

/** Encodes a Reaction to bincode, prints the bytes as hex, decodes them and compares. */
public class ReactionExample {
    public static void main(String[] args) throws Exception {
        Transition dissolve = new Transition.Dissolve(new Bezier(0.42f, 0.0f, 0.58f, 1.0f), 0.3f);
        Reaction reaction = new Reaction(new Action.Node(Optional.of("12:34"), Optional.of(dissolve)), new Trigger.OnClick());

        byte[] bytes = reaction.bincodeSerialize();
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            // With a Byte argument, %02x adds 256 to negative values, so -1 prints as ff and 10
            // prints as 0a.
            hex.append(String.format("%02x", b));
        }
        System.out.println(hex);

        Reaction decoded = Reaction.bincodeDeserialize(bytes);
        System.out.println(decoded.equals(reaction));
    }
}
