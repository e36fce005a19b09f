package com.mitanor.videomirroreffecteditor;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
