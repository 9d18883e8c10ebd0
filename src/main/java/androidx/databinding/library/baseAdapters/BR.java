package androidx.databinding.library.baseAdapters;

/**
 * Stand-in for the BR class that the data binding compiler generates in the app for the
 * databinding-adapters library. It holds the same ids, with the same numbers, as
 * com.galbero.fgen.BR, so notifyPropertyChanged with an id from either class reaches the same
 * bindings.
 */
public class BR {
  public static final int _all = 0;

  public static final int available = 1;

  public static final int baseChannelParamWrapper = 2;

  public static final int baseSi = 3;

  public static final int batteryParamWrapper = 4;

  public static final int channelID = 5;

  public static final int channelParamWrapper = 6;

  public static final int contParam = 7;

  public static final int contParamWrapper = 8;

  public static final int count = 9;

  public static final int coupleParamWrapper = 10;

  public static final int defaultValue = 11;

  public static final int displayParamWrapper = 12;

  public static final int first = 13;

  public static final int fourth = 14;

  public static final int index = 15;

  public static final int item = 16;

  public static final int maxValue = 17;

  public static final int minValue = 18;

  public static final int name = 19;

  public static final int onClickListener = 20;

  public static final int outputParamWrapper = 21;

  public static final int param = 22;

  public static final int paramWrapper = 23;

  public static final int path = 24;

  public static final int removable = 25;

  public static final int root = 26;

  public static final int scaleMode = 27;

  public static final int second = 28;

  public static final int selectDigit = 29;

  public static final int seqParamWrapper = 30;

  public static final int sequenceParamWrapper = 31;

  public static final int third = 32;

  public static final int unitSiList = 33;

  public static final int utilityParam = 34;

  public static final int utilityParamWrapper = 35;

  public static final int value = 36;
}
