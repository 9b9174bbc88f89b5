package unnamed;

public final class ConstructorRef extends o5 implements Action {
    /**
     * Shared instance; create() returns a new TimeoutConfig on every call.
     */
    public static final ConstructorRef CONSTRUCTOR = new ConstructorRef(0, Objects2.NO_RECEIVER, TimeoutConfig.class, "<init>", "<init>(Ljava/lang/Long;Ljava/lang/Long;Ljava/lang/Long;)V", 0);

    @Override // unnamed.Action
    public final Object invoke() {
        return new TimeoutConfig();
    }

    public ConstructorRef(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }
}
