package unnamed;

public interface EncodedStrings {

    interface EncodedStringHolder {

        String ENCODED_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
