package unnamed;

public interface StringConstants {

    interface PrimaryStrings {
        String value = StringDecoder.decode(new byte[] { }, new byte[] { });

        interface SecondaryStrings {
            String value = StringDecoder.decode(new byte[] { }, new byte[] { });
        }
    }

    interface TertiaryStrings {
        String value = StringDecoder.decode(new byte[] { }, new byte[] { });

        interface NestedStrings {
            String value = StringDecoder.decode(new byte[] { }, new byte[] { });
        }
    }
}
