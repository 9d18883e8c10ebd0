package androidx.test.ext.junit;

public final class R {
  private R() {}

  public static final class id {
    public static final int view_tree_lifecycle_owner = 2131362926;

    private id() {}
  }

  public static final class style {
    public static final int WhiteBackgroundDialogTheme = 2131886847;
    public static final int WhiteBackgroundTheme = 2131886848;

    private style() {}
  }
}
