package com.cyrevan.adsdk;

import com.cyrevan.sdk.AdLoader;

import java.io.IOException;
import java.net.URL;

public final class UrlPinger implements Runnable
{
  private final URL url;

  public UrlPinger(AdLoader loader, URL u)
  {
    this.url = u;
  }

  public final void run()
  {
    try
    {
      this.url.openStream().close();
    }
    catch (IOException e)
    {
    }
  }
}
