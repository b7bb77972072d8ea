package unnamed;

/** Names of the debug sources that DebugPermissionRequester.resolveChannel maps to channels (hidden strings). */
public interface ChannelNames {
    String SOURCE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
}
