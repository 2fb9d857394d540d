package com.cunoraz.library;

public final class BuildConfig {
}
