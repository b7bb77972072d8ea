package unnamed;

/**
 * The start's TongDun token is written off the main thread under the hidden key "" that other stores share (README:
 * hidden keys collide): tests that write or clear that key wait for it first.
 */
final class StartToken {

    static void await() throws InterruptedException {
        for (int i = 0; i < 400 && DeviceIdManager2.onEventResult == null; i++) {
            Thread.sleep(10);
        }
        Thread.sleep(50);
    }
}
