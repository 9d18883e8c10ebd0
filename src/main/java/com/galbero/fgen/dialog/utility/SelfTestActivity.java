/*
 * Sits between the key-test screen and GalberoProjectKeyTextBaseActivity, adding one private
 * counter field.
 */
package com.galbero.fgen.dialog.utility;

import com.galbero.fgen.dialog.utility.selfcheck.GalberoProjectKeyTextBaseActivity;

public class SelfTestActivity extends GalberoProjectKeyTextBaseActivity {

    private int runStopClickCount;
}
