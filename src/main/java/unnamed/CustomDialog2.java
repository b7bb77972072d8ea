/*
 * A dialog that, on creation, inflates its own layout when it is given a positive layout id, and
 * remembers the view it shows. It also runs a separate progress dialog, built by DialogFactory
 * from the host Activity. onStart and onStop keep a stopped flag. showDialog reads that flag and
 * shows the progress dialog only when the dialog is not stopped, creating it on first use and
 * reusing it later. hideDialog dismisses it. show and dismiss log any exception instead of
 * throwing it.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class CustomDialog2 extends Dialog {
   /**
    * Log tag that dismiss and show pass to LogUtil.
    */
   private static final String tag = StringCipher.decrypt(new byte[]{}, new byte[]{});
   public Activity activity;
   public View contentView;
   /**
    * Secondary progress dialog, separate from this dialog; it stays null until showDialog first
    * creates it.
    */
   public Dialog dialog;
   /**
    * Zero or negative means onCreate inflates nothing, as with the one-argument constructor.
    */
   private int layoutId;
   /**
    * Set true by onStop and false by onStart; showDialog does nothing while it is true.
    */
   private boolean stopped;

   public CustomDialog2(Context context) {
      this(context, R.style.SSdkCustomDialog, 0);
   }

   public CustomDialog2(Context context, int layoutId) {
      this(context, R.style.SSdkCustomDialog, layoutId);
   }

   public CustomDialog2(Context context, int themeResId, int layoutId) {
      super(context, themeResId);
      // Throws ClassCastException unless the context is an Activity, for example when given an
      // application context.
      this.activity = (Activity)context;
      this.layoutId = layoutId;
   }

   /**
    * Dismisses only the secondary progress dialog, not this dialog; does nothing if showDialog
    * never created it.
    */
   public void hideDialog() {
      long time = System.currentTimeMillis();
      Dialog current = this.dialog;
      if(current != null) {
         current.dismiss();
      }

      long now = System.currentTimeMillis();
      time = now - time;
      if(time > 1703229235012L) {
         System.out.println(time + StringCipher.decrypt(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Returns the view last recorded by onCreate or setContentView, or null before either has run.
    */
   public View getContentView() {
      long time = System.currentTimeMillis();
      View view = this.contentView;
      long now = System.currentTimeMillis();
      time = now - time;
      if(time > 1703229235012L) {
         System.out.println(time + StringCipher.decrypt(new byte[]{}, new byte[]{}));
      }

      return view;
   }

   @Override
   public void dismiss() {
      long time = System.currentTimeMillis();

      try {
         super.dismiss();
      } catch (Exception e) {
         // The exception is logged and swallowed, so callers of dismiss never see it.
         LogUtil.logException(tag, e);
      }

      long now = System.currentTimeMillis();
      time = now - time;
      if(time > 1703229235012L) {
         System.out.println(time + StringCipher.decrypt(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Builds a new progress dialog on every call without storing it; showDialog keeps the one it
    * stores in the dialog field.
    */
   public Dialog createDialog() {
      long time = System.currentTimeMillis();
      AlertDialog created = DialogFactory.createProgressDialog(this.activity);
      long now = System.currentTimeMillis();
      time = now - time;
      if(time > 1703229235012L) {
         System.out.println(time + StringCipher.decrypt(new byte[]{}, new byte[]{}));
      }

      return created;
   }

   public boolean isDialogShowing() {
      long time = System.currentTimeMillis();
      Dialog current = this.dialog;
      boolean showing;
      // Reports false both when the progress dialog was never created and when it exists but is
      // hidden.
      if(current != null && current.isShowing()) {
         showing = true;
      } else {
         showing = false;
      }

      long now = System.currentTimeMillis();
      long elapsed = now - time;
      if(elapsed > 1703229235012L) {
         System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
      }

      return showing;
   }

   public boolean isStopped() {
      long time = System.currentTimeMillis();
      boolean result = this.stopped;
      long now = System.currentTimeMillis();
      time = now - time;
      if(time > 1703229235012L) {
         System.out.println(time + StringCipher.decrypt(new byte[]{}, new byte[]{}));
      }

      return result;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      long time = System.currentTimeMillis();
      super.onCreate(savedInstanceState);
      int layout = this.layoutId;
      // With layoutId 0 inflation is skipped, and contentView stays null unless a caller sets a
      // view itself.
      if(layout > 0) {
         // Passing a null parent means no parent layout parameters are applied to the inflated
         // root.
         View view = LayoutInflater.from(this.getContext()).inflate(layout, (ViewGroup)null);
         this.contentView = view;
         this.setContentView(view);
      }

      long now = System.currentTimeMillis();
      time = now - time;
      if(time > 1703229235012L) {
         System.out.println(time + StringCipher.decrypt(new byte[]{}, new byte[]{}));
      }

   }

   @Override
   public void onStart() {
      long time = System.currentTimeMillis();
      this.stopped = false;
      super.onStart();
      long now = System.currentTimeMillis();
      time = now - time;
      if(time > 1703229235012L) {
         System.out.println(time + StringCipher.decrypt(new byte[]{}, new byte[]{}));
      }

   }

   @Override
   public void onStop() {
      long time = System.currentTimeMillis();
      this.stopped = true;
      super.onStop();
      long now = System.currentTimeMillis();
      time = now - time;
      if(time > 1703229235012L) {
         System.out.println(time + StringCipher.decrypt(new byte[]{}, new byte[]{}));
      }

   }

   @Override
   public void setContentView(@NonNull View view) {
      long time = System.currentTimeMillis();
      super.setContentView(view);
      // Keeps getContentView in step with the shown view; setContentView(int) is not overridden,
      // so that overload leaves contentView unchanged.
      this.contentView = view;
      long now = System.currentTimeMillis();
      time = now - time;
      if(time > 1703229235012L) {
         System.out.println(time + StringCipher.decrypt(new byte[]{}, new byte[]{}));
      }

   }

   @Override
   public void show() {
      long time = System.currentTimeMillis();

      try {
         super.show();
      } catch (Exception e) {
         // Only the exception message is logged, with no stack trace, and show returns normally.
         LogUtil.debugChunked(tag, e.getMessage());
      }

      long now = System.currentTimeMillis();
      time = now - time;
      if(time > 1703229235012L) {
         System.out.println(time + StringCipher.decrypt(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * First call after onStart: dialog is null, so it is created, found not showing, and shown. A
    * second call reuses it and skips show because it is already showing.
    */
   public void showDialog() {
      long time = System.currentTimeMillis();
      if(this.stopped) {
         long now = System.currentTimeMillis();
         time = now - time;
         if(time > 1703229235012L) {
            System.out.println(time + StringCipher.decrypt(new byte[]{}, new byte[]{}));
         }

      } else {
         Dialog current = this.dialog;
         if(current == null) {
            this.dialog = this.createDialog();
         }

         if(!this.isDialogShowing()) {
            // The dialog field is non-null here because the branch above fills it when it was
            // empty.
            this.dialog.show();
         }

         long now = System.currentTimeMillis();
         time = now - time;
         if(time > 1703229235012L) {
            System.out.println(time + StringCipher.decrypt(new byte[]{}, new byte[]{}));
         }

      }
   }
}
