package kotlin;

/** A pair of values read as fields b and c (the attempt count and time of a backoff entry). */
public final class c<B, C> {
    public final B b;
    public final C c;

    public c(B b, C c) {
        this.b = b;
        this.c = c;
    }
}
