package unnamed;

import java.util.Random;
import java.util.UUID;

/** Ids for stored events and sessions: a random UUID without dashes; a random start number. */
public final class IdGenerator {
    private static final Random RANDOM = new Random();

    private IdGenerator() {
    }

    public static String generateId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static int randomNumber() {
        return RANDOM.nextInt(Integer.MAX_VALUE);
    }
}
