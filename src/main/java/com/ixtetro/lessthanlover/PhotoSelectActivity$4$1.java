package com.ixtetro.lessthanlover;

final class PhotoSelectActivity$4$1
    implements Runnable
{

    private final PhotoSelectActivity$4 listener;

    @Override
    public final void run()
    {
        // 8 is View.GONE. This runs on the main looper two seconds after scrolling settles.
        listener.activity.tipLayout.setVisibility(8);
    }

    PhotoSelectActivity$4$1(PhotoSelectActivity$4 photoselectactivity_4)
    {
        super();
        listener = photoselectactivity_4;
    }
}
