/*
 * Singleton that builds and posts app notifications and manages their channels. showNotification
 * resolves a sound URI and can fill placeholders into a personalised title and content. It then
 * builds either a custom RemoteViews layout, with the image on the right or left and text
 * recoloured when the system's default notification text is far from black, or a standard builder
 * notification. Both routes go through createBaseBuilder and attachChannel, which on Android O and
 * above create a high-importance channel before posting. A custom notification with an image is
 * posted later by ImageLoadTask, while notifyWithTag and createOrUpdateChannel delete and recreate
 * an existing channel and post through the manager cached in the constructor.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.LinkedList;

public class NotificationHelper2 {
    private final NotificationManager notificationManager;
    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile NotificationHelper2 instance;
    /**
     * Keys compared with soundId in getSoundUri to pick a bundled raw sound; any other key gives
     * no custom sound.
     */
    private final String iphoneSoundKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    private final String goldSoundKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    /**
     * Tokens replaced in a personalised title and content: this one by the stored or default
     * nickname, the next one by a fixed decoded text.
     */
    private final String nicknamePlaceholder = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    private final String secondaryPlaceholder = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    /**
     * Image-position levels. They are final with constant initialisers, which makes them constant
     * expressions, as the case labels in showCustomNotification's switch require.
     */
    private final int levelOne = 1;
    private final int levelTwo = 2;
    private final int levelThree = 3;

    /**
     * The manager is fetched once here; the cancel methods and createOrUpdateChannel skip their
     * work when it is null.
     */
    private NotificationHelper2(Context ctx) {
        String serviceName = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        notificationManager = (NotificationManager) ctx.getSystemService(serviceName);
    }

    // 颜色相似度判断
    private boolean isSimilarColor(int color1, int color2) {
        // Alpha is forced to 0xff so that only RGB counts, and the Euclidean RGB distance is
        // compared with 180. Black against 0x606060 gives sqrt(3*96*96) ≈ 166 (similar); black
        // against white gives ≈ 441 (not similar).
        int color1New = color1 | 0xff000000;
        int color2New = color2 | 0xff000000;
        int r = Color.red(color1New) - Color.red(color2New);
        int g = Color.green(color1New) - Color.green(color2New);
        int b = Color.blue(color1New) - Color.blue(color2New);
        double sim = Math.sqrt(r * r + g * g + b * b);
        return sim < 180.0;
    }
    private Notification.Builder createBaseBuilder(Context ctx, PendingIntent pendingIntent, Uri soundUri) {
        int icon = DeviceInfoUtils.isEmulatorOrRooted() ? R.drawable.business_app_icon_small : R.drawable.business_app_icon_small_white;
        // PRIORITY_MAX and setSound decide behaviour only below Android O; from O on, the
        // channel's importance and sound set in attachChannel apply instead.
        Notification.Builder builder = new Notification.Builder(ctx)
                .setSmallIcon(icon)
                .setSound(soundUri)
                .setPriority(Notification.PRIORITY_MAX)
                .setWhen(System.currentTimeMillis())
                .setShowWhen(true)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);

        if (Build.VERSION.SDK_INT >= 21) {
            builder.setVisibility(Notification.VISIBILITY_PRIVATE);
        }

        return builder;
    }

    // 判断当前系统主题
    private boolean isLightTheme(Context context) {
        // True when the system's default notification text is at least 180 away from black, e.g.
        // white text. Only then are the app's own title and content colours applied.
        int defaultTitleColor = getDefaultTextColor(context);
        return !isSimilarColor(Color.BLACK, defaultTitleColor);
    }


    // 根据系统主题颜色，完成自定义通知栏样式
    private void showCustomNotification(Context context, ChannelConfig channelConfig, int notificationId, PendingIntent pendingIntent, String title, String content, int level, String imageUrl, Uri soundUri) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_custom);
        int ivSide = 0;
        remoteViews.setTextViewText(R.id.tv_title, Html.fromHtml(title));
        remoteViews.setTextViewText(R.id.tv_content, Html.fromHtml(content));
        // The level picks which image slot is shown. For level 3 or any unknown value, ivSide
        // stays 0, which later forces the notification to be posted at once without an image load.
        switch (level) {
            case levelOne: // 右侧显示图片
                ivSide = R.id.iv_right;
                remoteViews.setViewVisibility(R.id.iv_left, View.GONE);
                remoteViews.setViewVisibility(R.id.iv_right, View.VISIBLE);
                break;
            case levelTwo: // 左侧显示图片
                ivSide = R.id.iv_left;
                remoteViews.setViewVisibility(R.id.iv_left, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.iv_right, View.GONE);
                break;
            case levelThree: // 无图
            default:
                remoteViews.setViewVisibility(R.id.iv_left, View.GONE);
                remoteViews.setViewVisibility(R.id.iv_right, View.GONE);

                break;
        }

        // Reading the default colour inflates a system layout and loads resources; if anything
        // throws, the layout keeps its own colours and the notification is still posted.
        try {
            if (isLightTheme(context)) {
                remoteViews.setTextColor(R.id.tv_title, context.getResources().getColor(R.color.custom_notification_title_color));
                remoteViews.setTextColor(R.id.tv_content, context.getResources().getColor(R.color.custom_notification_content_color));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Notification.Builder builder = createBaseBuilder(context, pendingIntent, soundUri);
        builder.setContent(remoteViews);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        attachChannel(channelConfig, soundUri, builder, notificationManager);
        Notification notification = builder.build();
        // The flags are replaced after build, so any flags the builder had set are dropped and
        // only these two stay.
        notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;
        // With an image slot and a URL, posting is left to ImageLoadTask, whose listener posts
        // whether the load succeeds or fails; otherwise the notification is posted here.
        if (ivSide != 0 && !TextUtils.isEmpty(imageUrl)) {
            ThreadUtil.execute(new ImageLoadTask(this, context, imageUrl, notificationManager, notificationId, notification, remoteViews, ivSide));
        } else {
            if (notificationManager != null) {
                notificationManager.notify(notificationId, notification);
                PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
            }
        }
    }
    //获取TextView 默认的颜色
    private int findTextColor(ViewGroup viewGroup) {
        // Breadth-first walk over the view tree using the list as a queue. It returns the colour
        // of the last TextView met whose colour is not -1 (opaque white), or 0 when there is none.
        int color = 0;
        LinkedList<ViewGroup> list = new LinkedList<>();
        list.add(viewGroup);

        while (list.size() > 0) {
            ViewGroup node = list.getFirst();
            for (int i = 0; i < node.getChildCount(); i++) {
                if (node.getChildAt(i) instanceof ViewGroup) {
                    list.add((ViewGroup) node.getChildAt(i));
                } else if (node.getChildAt(i) instanceof TextView) {
                    if( ((TextView) node.getChildAt(i)).getCurrentTextColor() != -1){
                        color = ((TextView) node.getChildAt(i)).getCurrentTextColor();
                    }

                }
            }
            // The head is removed only after all its children have been queued; remove(Object)
            // drops the first equal entry, which is the head itself.
            list.remove(node);
        }
        return color;
    }
    // 读取当前通知栏默认的字体颜色
    private int getDefaultTextColor(Context context) {
        // An empty notification is built only to get the system's content template: from API 24
        // through createContentView, and below that from the contentView field.
        Notification.Builder builder = new Notification.Builder(context);
        Notification notification = builder.build();
        RemoteViews contentView = null;
        if (Build.VERSION.SDK_INT >= 24) {
            contentView = builder.createContentView();
        } else {
            contentView = notification.contentView;
        }
        int layoutId = contentView.getLayoutId();
        ViewGroup layout = (ViewGroup) LayoutInflater.from(context).inflate(layoutId, null, false);
        // The platform's title view is preferred; layouts without it fall back to the tree scan.
        if (layout.findViewById(android.R.id.title) != null) {
            TextView title = layout.findViewById(android.R.id.title);
            return title.getCurrentTextColor();

        } else {
            return findTextColor(layout);
        }
    }

    private void setChannelSound(Uri soundUri, NotificationChannel channel) {
        // A null sound leaves the channel with its default sound.
        if (soundUri == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioAttributes attrs = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();
            channel.setSound(soundUri, attrs);
        }
    }

    private void attachChannel(ChannelConfig channelConfig, Uri soundUri, Notification.Builder builder, NotificationManager notificationManager) {
        // A fresh high-importance channel is created for each call. If the id already exists,
        // createNotificationChannel does not change its sound, so the sound set here takes effect
        // only when the channel is first created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String id = channelConfig.channelId;
            String name = channelConfig.channelName;
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel(id, name, importance);
            setChannelSound(soundUri, channel);
            notificationManager.createNotificationChannel(channel);
            builder.setChannelId(channelConfig.channelId);
        }
    }

    /**
     * Double-checked locking: only the first caller's context is used, and only to fetch the
     * notification service.
     */
    public static NotificationHelper2 getInstance(Context ctx) {
        if (instance == null) {
            synchronized (NotificationHelper2.class) {
                if (instance == null) {
                    instance = new NotificationHelper2(ctx);
                }
            }
        }
        return instance;
    }

    private void configureChannel(boolean mute, NotificationChannel channel) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Muted channels get no sound and an empty vibration pattern; otherwise they use the
            // default notification sound. Lights and vibration are both enabled exactly when not
            // muted.
            if (mute) {
                channel.setSound(null, null);
                channel.setVibrationPattern(new long[]{});
            } else {
                channel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                channel.setVibrationPattern(new long[]{});
            }
            channel.enableLights(!mute);
            channel.enableVibration(!mute);
        }
    }

    /**
     * soundId must not be null, since equals is called on it. The URI joins a decoded prefix, the
     * package name, a decoded separator and the raw resource id; unknown keys return null.
     */
    private Uri getSoundUri(Context ctx, String key) {

        Uri temp = null;
        if (key.equals(iphoneSoundKey)) {
            temp = Uri.parse(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) + ctx.getPackageName()
                    + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) + R.raw.notify_iphone);
        } else if (key.equals(goldSoundKey)) {
            temp = Uri.parse(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) + ctx.getPackageName()
                    + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) + R.raw.notify_gold);
        }
        return temp;
    }

    public void createChannel(ChannelConfig channelConfig) {
        // Always unmuted, and it goes through the delete-and-recreate path when the channel
        // already exists.
        createOrUpdateChannel(channelConfig, true, false);
    }

    /**
     * The tag must match the one used to post. Notifications posted by showNotification use
     * notify(id), which carries a null tag.
     */
    public void cancelNotification(String tag, int id) {
        if (notificationManager != null) {
            notificationManager.cancel(tag, id);
        }
    }

    public void cancelAll() {

        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
    }

    public void notifyWithChannel(int id, ChannelConfig channelConfig, Notification.Builder builder, boolean createOrUpdate, boolean mute) {
        notifyWithTag(null, id, channelConfig, builder, createOrUpdate, mute);
    }

    /**
     * 创建通知栏消息通道，已存在时删除后重建
     *
     * @param channelConfig 通道配置（通道id与名称）
     * @param mute          是否静音
     */
    public void createOrUpdateChannel(ChannelConfig channelConfig, boolean createOrUpdate, boolean mute) {
        // Below Android O there are no channels, and a null manager makes this do nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (null == notificationManager) {
                return;
            }

            String id = channelConfig.channelId;
            String name = channelConfig.channelName;

            if (null == notificationManager.getNotificationChannel(id)) {
                int importance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel notificationChannel = new NotificationChannel(id, name, importance);
                configureChannel(mute, notificationChannel);
                notificationManager.createNotificationChannel(notificationChannel);
            } else {
                // An existing channel with this id is deleted before a channel with the requested
                // mute settings is created under the same id.
                notificationManager.deleteNotificationChannel(id);
                int importance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel notificationChannel = new NotificationChannel(id, name, importance);
                configureChannel(mute, notificationChannel);
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
    }

    public void notifyWithTag(String tag, int id, ChannelConfig channelConfig, Notification.Builder builder, boolean createOrUpdate, boolean mute) {
        // From Android O, each call runs the channel step before posting, and the builder must
        // carry the channel id before build.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createOrUpdateChannel(channelConfig, createOrUpdate, mute);
            builder.setChannelId(channelConfig.channelId);
        }
        NotificationManager notificationManager = this.notificationManager;
        Notification notification = builder.build();
        notificationManager.notify(tag, id, notification);
        PushAutoTrackHelper.onNotify(notificationManager, tag, id, notification);
    }

    /**
     * @param context       上下文
     * @param channelConfig 通道配置
     * @param id            消息id
     * @param pendingIntent 跳转意图
     * @param title         消息标题
     * @param content       消息内容
     * @param nickname      自定义标题(可含昵称占位符)
     * @param personalStyle 自定义内容(可含昵称占位符)
     * @param level         图片位置：1 右侧，2 左侧，3 无大图标
     * @param imageUrl      图片url
     * @param soundId       提示音标识
     */
    public void showNotification(Context context, ChannelConfig channelConfig, int id, PendingIntent pendingIntent, String title, String content, String nickname, String personalStyle, int level, String imageUrl, String soundId) {
        Uri soundUri = getSoundUri(context, soundId);
        // Personalisation runs only when both nickname and personalStyle are non-empty; otherwise
        // the given title and content are shown unchanged.
        if (!TextUtils.isEmpty(nickname) && !TextUtils.isEmpty(personalStyle)) {
            String defaultNicename = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            // A non-empty stored nickname overrides the decoded default.
            String storeNiceName = AppSettings.getInstance().getStoredStringNullable();
            if (!TextUtils.isEmpty(storeNiceName)) {
                defaultNicename = storeNiceName;
            }

            String defaultSecondaryText2 = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            );
            title = nickname;
            if (title.contains(nicknamePlaceholder)) {
                title = title.replace(nicknamePlaceholder, defaultNicename);
            }
            if (title.contains(secondaryPlaceholder)) {
                title = title.replace(secondaryPlaceholder, defaultSecondaryText2);
            }
            content = personalStyle;
            if (content.contains(nicknamePlaceholder)) {
                content = content.replace(nicknamePlaceholder, defaultNicename);
            }
            if (content.contains(secondaryPlaceholder)) {
                content = content.replace(secondaryPlaceholder, defaultSecondaryText2);
            }
            // Only levels 1 and 2 use the custom layout. Level 3 or another value falls through to
            // the standard notification, still with the personalised text.
            if (level == levelOne || level == levelTwo) {
                showCustomNotification(context, channelConfig, id, pendingIntent, title, content, level, imageUrl, soundUri);
                return;
            }
        }
        Notification.Builder builder = createBaseBuilder(context, pendingIntent, soundUri);
        builder.setContentTitle(Html.fromHtml(title));
        builder.setContentText(Html.fromHtml(content));
        // The large app icon is added for every level except 3, including when personalisation was
        // skipped.
        if (level != levelThree) {
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.business_app_icon));
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        attachChannel(channelConfig, soundUri, builder, notificationManager);
        Notification notification = builder.build();
        // When DeviceInfoUtils.getNetworkStateCode() returns 5, the notification is also flagged
        // ongoing; otherwise it is only auto-cancel.
        if (DeviceInfoUtils.getNetworkStateCode() == 5) {
            notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;
        } else {
            notification.flags = Notification.FLAG_AUTO_CANCEL;
        }
        notificationManager.notify(id, notification);
        PushAutoTrackHelper.onNotify(notificationManager, id, notification);


    }


}
