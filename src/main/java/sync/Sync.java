package sync;

/** A client of a component that loads its data on a thread of its own.
  * The component calls <code>ready()</code> once its first data is available.
  * @see com.sonyericsson.smartphone.graphics.PhotoViewer#register(Sync)
  */
public interface Sync {
    /** Called when the first data has loaded and can be shown.
      */
    void ready();
}
// EOF
