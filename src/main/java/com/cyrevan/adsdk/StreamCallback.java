package com.cyrevan.adsdk;

import java.io.InputStream;

public interface StreamCallback
{
  public void onStream(InputStream stream);

  public void onFinished();
}
