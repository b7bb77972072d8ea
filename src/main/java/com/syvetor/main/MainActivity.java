/*
 * Relies on QuizApplication registering the main service under the same path. If the lookup
 * returns null, onCreate stops after setting the layout, and every later hook skips the service.
 * The activity then shows an empty layout and back presses behave as default.
 */
package com.syvetor.main;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.exception.HandlerException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;
import com.veldezo.qtbl.R;

import unnamed.FragmentParams;
import unnamed.PermissionCallback;
import unnamed.PrivacyCallback;
import unnamed.PrivacyManager;

/**
 * The launcher: asks the main business service (routed at /main_business/service/main) for the
 * main fragment, shows it, asks for the privacy consent as the launch screen, asks the service to check the
 * permissions and hands it the activity's lifecycle.
 */
public class MainActivity extends FragmentActivity {

    /**
     * Must equal ComponentManager's main service path; QuizApplication registers the service under
     * this constant.
     */
    public static final String MAIN_SERVICE_PATH = "/main_business/service/main";
    private static final String TAG = "MainActivity";

    /**
     * Null when the route lookup failed; every later use checks for that.
     */
    private IMainBusinessService mainService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // For a provider route, ARouter returns one cached instance, creating it and calling its
        // init on first use.
        mainService = (IMainBusinessService) ARouter.getInstance().build(MAIN_SERVICE_PATH).navigation(this);
        if (mainService == null) {
            Log.w(TAG, "no main business service at " + MAIN_SERVICE_PATH);
            return;
        }
        // The service is told about the activity before it is asked for the fragment.
        mainService.onMainActivityCreated(this);
        // A HandlerException from the service's routing is logged, and launch goes on without a
        // main fragment.
        try {
            // The listener puts the fragment into main_content; commitAllowingStateLoss lets the
            // commit go through even after state was saved, at the cost of not restoring it.
            mainService.createMainFragment(this, new FragmentParams(), fragment ->
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.main_content, fragment)
                            .commitAllowingStateLoss());
        } catch (HandlerException e) {
            // the service builds the fragment's route from a hidden string, which is empty here
            Log.w(TAG, "main fragment route not available: " + e.getMessage());
        }
        // The privacy check and the permission check start one after the other without waiting for
        // each other, and their callbacks only log.
        PrivacyManager.getInstance().checkAndShowPrivacy(this, new PrivacyCallback() {
            @Override
            public void onStep(int step) {
                Log.i(TAG, "privacy consent step " + step);
            }

            @Override
            public void onDone() {
                Log.i(TAG, "privacy consent done: launch goes on");
            }
        });
        mainService.checkPermission(new PermissionCallback() {
            @Override
            public void onRequestStart() {
                Log.i(TAG, "permission screen opened");
            }

            @Override
            public void onGranted() {
                Log.i(TAG, "permissions granted");
            }

            @Override
            public void onDenied() {
                Log.i(TAG, "permissions denied");
            }
        });
    }

    /** Result from the web page, handed on by ActivityCallback. */
    public void handleResult(String result) {
        Log.i(TAG, "result: " + result);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mainService != null) {
            mainService.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mainService != null) {
            mainService.onPause();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first so the activity's fragments get the result before the service does.
        super.onActivityResult(requestCode, resultCode, data);
        if (mainService != null) {
            mainService.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // super runs only when there is no service or the service declines the press.
        if (mainService == null || !mainService.handleBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The service is notified before super.onDestroy, while the activity is still valid.
        if (mainService != null) {
            mainService.onMainActivityDestroyed(this);
        }
        super.onDestroy();
    }
}
