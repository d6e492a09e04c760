/*
 * Stores the checked call-app radio button as a number in Princess_MainActivity.selectedApp: rdduo
 * gives 3, rdfb gives 2 and rdwa gives 1, and any other id leaves the earlier choice unchanged.
 */
package com.soltavia.princessvideocall.activities;

import android.widget.RadioGroup;

import com.soltavia.princessvideocall.R;

public final class CallAppListener implements RadioGroup.OnCheckedChangeListener {
   @Override
   public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
      int app;
      switch(checkedId) {
         case R.id.rdduo:
            app = 3;
            break;
         case R.id.rdfb:
            app = 2;
            break;
         case R.id.rdwa:
            app = 1;
            break;
         default:
            return;
      }

      Princess_MainActivity.selectedApp = app;
   }
}
