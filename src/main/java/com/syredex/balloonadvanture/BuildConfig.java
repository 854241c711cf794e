package com.syredex.balloonadvanture;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
