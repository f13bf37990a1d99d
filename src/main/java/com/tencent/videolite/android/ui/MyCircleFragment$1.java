package com.tencent.videolite.android.ui;
