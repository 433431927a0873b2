package com.cyrevan.adsdk;

import java.io.InputStream;

public abstract interface StreamCallback
{
  public abstract void onStream(InputStream stream);

  public abstract void onFinished();
}
