package unnamed;

public interface AppConstants5 extends AdModule, AdConfig {

    String KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
}
