package com.evrivik.permissions;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.unity3d.player.UnityPlayerActivity;

public class MainActivity extends UnityPlayerActivity
{

    public static MainActivity activity;
    private final String USE_OBB = "com.evrivik.permissions.useObb";
    private static Bundle _savedInstanceState;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        _savedInstanceState = savedInstanceState;
        super.onCreate(_savedInstanceState);

		activity = this;

        if (!isUseObb()) {
            Log.d("[APP]", "app not use obb. if you want to use it, add to manifset: <meta-data android:name=\"com.evrivik.permissions.useObb\" android:value=\"1\"/>");
            return;
        }

        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if(IsPermissionNeeded()) {
                RunPermissionAlert();
            }
        }
    }

    private boolean isUseObb () {
        boolean result = false;

        try {
            int use =  activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA).metaData.getInt(USE_OBB, 0);
            Log.d("[APP]", "use obb:" + use);
            if(use == 1){
                result = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private void RunPermissionAlert () {
        activity.runOnUiThread(new Runnable() {
            public void run () {
                String title = getString(R.string.permission_title);
                String body = getString(R.string.permission_body);
                String ok = getString(R.string.permission_ok);

                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(title).setMessage(body);

                builder.setPositiveButton(ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Log.d("[App]", "Request read permission");
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                        dialog.dismiss();
                    }
                });

                builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        Log.d("[App]", "Request read permission");
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                        dialog.dismiss();
                    }
                });

                builder.create().show();
            }
        });
    }

    private boolean IsPermissionNeeded() {
        return true;
    }

}
