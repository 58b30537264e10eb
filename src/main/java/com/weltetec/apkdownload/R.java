package com.weltetec.apkdownload;

public final class R {
}
