package com.galbero.afg.dialog.utility;

import com.galbero.afg.dialog.utility.selfcheck.GalberoProjectKeyTextBaseActivity;

/**
 * Base for the self-test screens, such as ActivityGalberoKeyTest.
 */
public class SelfTestActivity extends GalberoProjectKeyTextBaseActivity {

    private int runStopClickCount;

}
