/*
 * Abstract adapter base that constructs its BaseMessage superclass with a null argument.
 */
package app.ads;

public abstract class BaseAdapter extends BaseMessage implements AdServiceStub {

  public static final int NONE = 0;

  protected BaseAdapter() {
    super(null);
  }
}
