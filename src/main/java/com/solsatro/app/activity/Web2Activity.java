package com.solsatro.app.activity;

/**
 * The landing screen's pages: shown like WebActivity's, from the extra "url".
 */
public class Web2Activity extends WebActivity {
}
