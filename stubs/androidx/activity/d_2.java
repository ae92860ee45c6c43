// Stand-in for a shrunk AndroidX helper (not served here): d(text) gives a StringBuilder holding the text.
package androidx.activity;

public final class d_2 {

    public static StringBuilder d(String text) {
        return new StringBuilder(text);
    }
}
