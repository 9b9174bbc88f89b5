/*
 * Runs a wrapped action and then opens one of two fixed web addresses through a LinkOpener. Kind 0
 * picks the first address and any other value picks the second.
 */
package unnamed;

import kotlin.Unit;

public final class LinkOpenTask implements Action
{
    public final byte kind;
    public final Action delegate;
    public final LinkOpener linkOpener;

    public LinkOpenTask(Action delegate, LinkOpener linkOpener, byte kind)
    {
        this.kind = kind;
        this.delegate = delegate;
        this.linkOpener = linkOpener;
    }

    @Override
    public final Object invoke()
    {
        final Unit unit = Unit.INSTANCE;

        switch(kind)
        {
        case 0:
        {
            // The delegate runs before the address opens. Any exception from opening is swallowed,
            // so invoke still returns Unit.
            delegate.invoke();
            LinkOpener linkOpener = this.linkOpener;
            try
            {
                linkOpener.open("https://www.youtube.com/watch?v=yG0nv7bJk-w");
            }
            catch(Exception e)
            {
                // ignore
            }
            break;
        }

        default:
        {
            delegate.invoke();
            LinkOpener linkOpener = this.linkOpener;
            try
            {
                linkOpener.open("https://vendor.example/streamer/talkback/");
            }
            catch(Exception e)
            {
                // ignore
            }
            break;
        }
        }

        return unit;
    }
}
