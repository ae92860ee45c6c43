package listeners;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Logs the outcome of the AdMob start that runs beside Unity (unity_x_admob). */
public class UnityAdmobInitListener implements OnInitializationCompleteListener {

    @Override
    public void onInitializationComplete(InitializationStatus status) {
        Log.d("UnityAdmobInit", "AdMob beside Unity initialized: " + status);
    }
}
