package unnamed;

/**
 * Another name of the hidden-strings helper (see StringDecoder): it decodes nothing and gives back the text it is handed.
 */
public class TextDecoder {

    public static String decode(String text) {
        return text;
    }
}
