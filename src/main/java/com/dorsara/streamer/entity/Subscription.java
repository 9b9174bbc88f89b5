/*
 * Holds one purchase record as plain values: a numeric state, quantity and time, seven identifying
 * strings, and two flags. Only the id can change after construction, through setId. Equality,
 * hashing and the text form each cover all thirteen fields, so two records with the same id still
 * differ if any other field differs. SubscriptionCursor reads every field through the getters when
 * storing a record, then writes the stored id back through setId.
 */
package com.dorsara.streamer.entity;

import unnamed.HashUtils;
import unnamed.ObjectEquality;

public final class Subscription {
    /**
     * Starts at 0 from the no-argument constructor; it is the only mutable field, and the cursor
     * sets it to the id the store returns after a write.
     */
    private long id;

    private int purchaseState;

    private int quantity;

    private long purchaseTime;

    private String obfuscatedAccountId;

    private String obfuscatedProfileId;

    private String orderId;

    private String packageName;

    private String productId;

    private String purchaseToken;

    private String signature;

    private boolean acknowledged;

    private boolean autoRenewing;

    public Subscription() {
        // Defaults are zero numbers and false flags. The account id, profile id and order id start
        // null, but package name, product id, purchase token and signature start as empty strings.
        // Those four are therefore non-null and get written when a default record is stored.
        this(0L, 0, 0, 0L, null, null, null, "", "", "", "", false, false);
    }

    public Subscription(long id, int purchaseState, int quantity, long purchaseTime, String obfuscatedAccountId, String obfuscatedProfileId, String orderId, String packageName, String productId, String purchaseToken, String signature, boolean acknowledged, boolean autoRenewing) {
        this.id = id;
        this.purchaseState = purchaseState;
        this.quantity = quantity;
        this.purchaseTime = purchaseTime;
        this.obfuscatedAccountId = obfuscatedAccountId;
        this.obfuscatedProfileId = obfuscatedProfileId;
        this.orderId = orderId;
        this.packageName = packageName;
        this.productId = productId;
        this.purchaseToken = purchaseToken;
        this.signature = signature;
        this.acknowledged = acknowledged;
        this.autoRenewing = autoRenewing;
    }

    public final boolean isAcknowledged() {
        return this.acknowledged;
    }

    public final boolean isAutoRenewing() {
        return this.autoRenewing;
    }

    public final long getId() {
        return this.id;
    }

    public final String getObfuscatedAccountId() {
        return this.obfuscatedAccountId;
    }

    public final String getObfuscatedProfileId() {
        return this.obfuscatedProfileId;
    }

    public final String getOrderId() {
        return this.orderId;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final String getProductId() {
        return this.productId;
    }

    public final int getPurchaseState() {
        return this.purchaseState;
    }

    public final long getPurchaseTime() {
        return this.purchaseTime;
    }

    public final String getPurchaseToken() {
        return this.purchaseToken;
    }

    public final int getQuantity() {
        return this.quantity;
    }

    public final String getSignature() {
        return this.signature;
    }

    public final void setId(long id) {
        this.id = id;
    }

    @Override
    public final boolean equals(Object o) {
        // Compares fields in declaration order and returns false at the first mismatch. Strings go
        // through ObjectEquality.areEqual, which can receive the null strings left by the
        // no-argument constructor.
        if (this == o) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false instead of throwing.
        if (!(o instanceof Subscription)) {
            return false;
        }
        Subscription subscription = (Subscription) o;
        if (id != subscription.id) {
            return false;
        }
        if (purchaseState != subscription.purchaseState) {
            return false;
        }
        if (quantity != subscription.quantity) {
            return false;
        }
        if (purchaseTime != subscription.purchaseTime) {
            return false;
        }
        if (!ObjectEquality.areEqual(obfuscatedAccountId, subscription.obfuscatedAccountId)) {
            return false;
        }
        if (!ObjectEquality.areEqual(obfuscatedProfileId, subscription.obfuscatedProfileId)) {
            return false;
        }
        if (!ObjectEquality.areEqual(orderId, subscription.orderId)) {
            return false;
        }
        if (!ObjectEquality.areEqual(packageName, subscription.packageName)) {
            return false;
        }
        if (!ObjectEquality.areEqual(productId, subscription.productId)) {
            return false;
        }
        if (!ObjectEquality.areEqual(purchaseToken, subscription.purchaseToken)) {
            return false;
        }
        if (!ObjectEquality.areEqual(signature, subscription.signature)) {
            return false;
        }
        if (acknowledged != subscription.acknowledged) {
            return false;
        }
        return autoRenewing == subscription.autoRenewing;
    }

    @Override
    public final int hashCode() {
        // Folds the same thirteen fields that equals compares, starting from the id's
        // Long.hashCode times 31 and multiplying the running value by 31 between fields, so equal
        // records produce equal hashes.
        int result = Long.hashCode(id) * 31;
        result = HashUtils.combineInt(purchaseState, result, 31);
        result = HashUtils.combineLong(HashUtils.combineInt(quantity, result, 31), 31, purchaseTime);
        // A null string contributes 0 before the multiply; for example, a null account id turns a
        // running value v into v * 31.
        result = (result + (obfuscatedAccountId == null ? 0 : obfuscatedAccountId.hashCode())) * 31;
        result = (result + (obfuscatedProfileId == null ? 0 : obfuscatedProfileId.hashCode())) * 31;
        result = HashUtils.combineBoolean(HashUtils.combineString(HashUtils.combineString(HashUtils.combineString(
                HashUtils.combineString((result + (orderId != null ? orderId.hashCode() : 0)) * 31, 31, packageName),
                31, productId), 31, purchaseToken), 31, signature), 31, acknowledged);
        // autoRenewing is added last, with no further multiply by 31.
        return Boolean.hashCode(autoRenewing) + result;
    }

    @Override
    public final String toString() {
        // Builds the text as Subscription(name=value, ...) with fields in declaration order;
        // StringBuilder appends a null string as the text null.
        StringBuilder builder = new StringBuilder("Subscription(id=");
        builder.append(id);
        builder.append(", purchaseState=");
        builder.append(purchaseState);
        builder.append(", quantity=");
        builder.append(quantity);
        builder.append(", purchaseTime=");
        builder.append(purchaseTime);
        builder.append(", obfuscatedAccountId=");
        builder.append(obfuscatedAccountId);
        HashUtils.appendFields(builder, ", obfuscatedProfileId=", obfuscatedProfileId, ", orderId=", orderId);
        HashUtils.appendFields(builder, ", packageName=", packageName, ", productId=", productId);
        HashUtils.appendFields(builder, ", purchaseToken=", purchaseToken, ", signature=", signature);
        return builder.append(", acknowledged=").append(acknowledged).append(", autoRenewing=").append(autoRenewing)
                .append(")").toString();
    }
}
