/*
 * Extends java.util.Observable with its own list of observers, so callers can read back who is
 * registered, which the base class does not expose. Adding and clearing observers update the base
 * class and the list together while holding the object's lock. notifyObservers marks the object
 * changed first, so each call delivers without a separate setChanged.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 可追踪的被观察者。
 */
public class TrackedObservable extends Observable {

    /**
     * 缓存记录所有的注册的观察者。
     */
    private final List<Observer> observers = new ArrayList<>();

    /**
     * 添加观察者
     *
     * @param observer 观察者
     */
    @Override
    public synchronized void addObserver(Observer observer) {
        long currentTimeMillis = System.currentTimeMillis();
        // The base class is updated first; its own internal collection is what notifications
        // actually use, and the local list only mirrors it.
        super.addObserver(observer);
        if (observer == null) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1703229234911L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The base class also ignores an observer that is already registered, so this check keeps
        // both collections holding the same entries.
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229234911L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 移除所有观察者
     */
    @Override
    public synchronized void deleteObservers() {
        long currentTimeMillis = System.currentTimeMillis();
        super.deleteObservers();
        this.observers.clear();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229234911L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取所有注册的观察者
     */
    public List<Observer> getObservers() {
        long currentTimeMillis = System.currentTimeMillis();
        // The field itself is returned, not a copy, so callers see later registrations and any
        // change they make to the list alters this object's record.
        List<Observer> observers = this.observers;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229234911L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return observers;
    }

    /**
     * 标记已变化并通知数据变化
     */
    @Override
    public void notifyObservers(Object data) {
        long currentTimeMillis = System.currentTimeMillis();
        // Observable.notifyObservers does nothing unless the changed flag is set, and it clears
        // the flag afterwards, so setting it here lets every call deliver data.
        setChanged();
        super.notifyObservers(data);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703229234911L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
