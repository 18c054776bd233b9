// Stand-in for MobSDK (Mob's share service, not served): init registers nothing; the share
// itself goes through Android's chooser in OnekeyShare.
package com.mob;

import android.content.Context;

public class MobSDK {

    public static void init(Context context) {
    }
}
