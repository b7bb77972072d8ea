/*
 * Spreads message snapshots over a fixed set of single-thread executors ("flows") and hands each
 * one to the shared receiver. Snapshots whose id is still pending on a flow go to that same flow,
 * so they run in the order they were dispatched. A new id goes to the first idle flow, or else to
 * the flow with the fewest pending entries. The flows list is also the lock that guards every
 * flow's id bookkeeping.
 */
package unnamed;

import com.liulishuo.filedownloader.message.MessageSnapshot;

import com.liulishuo.filedownloader.message.MessageSnapshotFlow.MessageReceiver;
import com.liulishuo.filedownloader.util.FileDownloadExecutors;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * 消息发送 流量出口分发器
 */
public class FlowDispatcher {
    /**
     * Built once in the constructor. Both dispatch and the executor callback lock on it before
     * touching any flow's ids.
     */
    private final List<Flow> flows;
    private final MessageReceiver handler;

    public class Flow {
        private final Executor executor;
        /**
         * Holds one entry for each snapshot posted to this flow and not yet handled, so an id can
         * appear several times. An empty list marks the flow as idle.
         */
        private final List<Integer> ids = new ArrayList<>();

        public Flow(int i) {
            // Each flow gets its own single-thread pool, so snapshots on one flow are handled one
            // at a time, in submission order.
            this.executor = FileDownloadExecutors.newDefaultThreadPool(1, "Flow-" + i);
        }

        public void postSnapshot(MessageSnapshot snapshot) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    handler.receive(snapshot);//消息处理
                    synchronized (flows) {
                        // Integer.valueOf makes this remove(Object), which drops one matching id.
                        // A plain int would remove by index instead.
                        ids.remove(Integer.valueOf(snapshot.getId()));//任务处理一次  清除ids
                    }
                }
            });
        }

        public void addId(int id) {
            // Not synchronized itself; dispatch calls it while holding the flows lock.
            ids.add(id);
        }
    }

    /**
     * size must be at least one, otherwise dispatch finds no flow to use.
     */
    public FlowDispatcher(int size, MessageReceiver handler) {
        this.handler = handler;
        this.flows = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            flows.add(new Flow(i));
        }
    }

    public void dispatch(MessageSnapshot snapshot) {
        Flow flow = null;
        try {
            synchronized (flows) {
                int id = snapshot.getId();
                //先找任务 id 已经存在 直接拿出来处理  不存在 继续遍历
                for (Flow _flow : flows) {
                    // Reusing the flow that already holds this id keeps snapshots for one task on
                    // the same thread, in order.
                    if (_flow.ids.contains(id)) {
                        flow = _flow;
                        break;
                    }
                }
                //是新任务  线程池空闲的处理  哪个线程不忙处理哪个
                if (flow == null) {
                    int free = 0;
                    //寻找空闲的线程
                    for (Flow _flow : flows) {
                        if (_flow.ids.size() <= 0) {
                            flow = _flow;
                            break;
                        }
                        //第一次时或任务更少时记录该线程，遍历结束后flow是剩余任务最少的线程
                        if (free == 0 || _flow.ids.size() < free) {
                            free = _flow.ids.size();
                            flow = _flow;
                        }
                    }
                }
                //线程可以处理 就加入
                flow.addId(id);
            }
        } finally {
            //拿到线程处理 消息消费
            flow.postSnapshot(snapshot);
        }
    }
}
