package kr.co.bratavex.omb;

/**
 * Ids of the layouts' binding variables, as the binding classes pass them to setVariable and
 * notifyPropertyChanged: _all first, then the names in alphabetical order.
 */
public class BR {
  public static final int _all = 0;

  public static final int activity = 1;

  public static final int adapter = 2;

  public static final int data = 3;

  public static final int editVm = 4;

  public static final int fragment = 5;

  public static final int intro = 6;

  public static final int main = 7;

  public static final int view = 8;

  public static final int vm = 9;
}
