package unnamed;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

/**
 * 抽象类，用于创建调试模式下展示项。
 * 提供了创建展示项的基本流程以及具体实现由子类提供。
 *
 * @param <T> 表示调试模式设置的类型，必须继承自 IDebugModelItemSetting 接口。
 */
public abstract class DebugItemFactory<T extends IDebugModelItemSetting> {

    /**
     * 创建一个调试模式下的展示项。
     * 通过调用 buildItem 方法来生成子类特定的调试模块展示项，
     * 并将提供的 IDebugModelItemSetting 设置应用到生成的展示项中。
     *
     * @param iDebugModelItemSetting 用于配置调试模式展示项的设置对象。
     * @return 返回一个调试模块的展示项，类型为 DebugModelItem<T>。
     */
    public DebugModelItem createItem(T iDebugModelItemSetting) {

        long totalCost = System.currentTimeMillis();
        DebugModelItem<T> item = buildItem(iDebugModelItemSetting);

        item.setIDebugModelItemSetting(iDebugModelItemSetting);
        long totalCost1 = System.currentTimeMillis() - totalCost;
        if (totalCost1 > 1703229235981L) {
            System.out.println(totalCost1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return item;
    }

    /**
     * 抽象方法，用于具体实现调试模式展示项的创建。
     *
     * @param iDebugModelItemSetting 用于配置调试模式展示项的设置对象。
     * @return 返回一个调试模块的展示项，类型为 DebugModelItem<T>。
     */
    public abstract DebugModelItem<T> buildItem(T iDebugModelItemSetting);
}
