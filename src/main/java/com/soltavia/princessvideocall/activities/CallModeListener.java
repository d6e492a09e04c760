/*
 * Stores the checked call-mode radio button in Princess_MainActivity.selectedMode, 1 for rd_vid
 * and 2 for rd_voic, which the start button later reads to pick the call screen.
 */
package com.soltavia.princessvideocall.activities;

import android.widget.RadioGroup;

import com.soltavia.princessvideocall.R;

public final class CallModeListener implements RadioGroup.OnCheckedChangeListener {
   @Override
   public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
      int mode;
      switch(checkedId) {
         case R.id.rd_vid:
            mode = 1;
            break;
         case R.id.rd_voic:
            mode = 2;
            break;
         default:
            return;
      }

      Princess_MainActivity.selectedMode = mode;
   }
}
