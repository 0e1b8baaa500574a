package kotlin.jvm.internal;

/** A local variable a lowered coroutine keeps across suspensions (the stdlib's `Ref.ObjectRef` under its obfuscated name). */
public final class OooOooo_2 {
    public Object element;
}
