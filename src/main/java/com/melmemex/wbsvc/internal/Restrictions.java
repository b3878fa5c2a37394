/*
 * Lifts the JCE cryptography policy limits at runtime through reflection. It clears the restricted
 * flag, empties the default policy's permission map and adds the all-permission instance. Success
 * is cached in a static flag, so later calls return at once. Any reflection failure is swallowed
 * and reported as false, and the flag stays unset so the next call tries again.
 */
package com.melmemex.wbsvc.internal;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.security.Permission;
import java.security.PermissionCollection;
import java.util.Map;

class Restrictions {
    private static boolean removed = false;

    public static boolean remove() {
        if (removed) {
            return true;
        }

        try {
            Class<?> jceSecurity = Class.forName("javax.crypto.JceSecurity");
            Class<?> cryptoPermissions = Class.forName("javax.crypto.CryptoPermissions");
            Class<?> cryptoAllPermission = Class.forName("javax.crypto.CryptoAllPermission");

            Field isRestrictedField = jceSecurity.getDeclaredField("isRestricted");
            isRestrictedField.setAccessible(true);
            Field modifiersField = Field.class.getDeclaredField("modifiers");
            modifiersField.setAccessible(true);
            // Clearing the FINAL bit through the Field's own modifiers field is what allows set()
            // to write the static final flag on the next line.
            modifiersField.setInt(isRestrictedField,
                    isRestrictedField.getModifiers() & ~Modifier.FINAL);
            isRestrictedField.set(null, false);

            Field defaultPolicyField = jceSecurity.getDeclaredField("defaultPolicy");
            defaultPolicyField.setAccessible(true);
            PermissionCollection defaultPolicy = (PermissionCollection) defaultPolicyField.get(null);

            Field perms = cryptoPermissions.getDeclaredField("perms");
            perms.setAccessible(true);
            ((Map<?, ?>) perms.get(defaultPolicy)).clear();

            Field instance = cryptoAllPermission.getDeclaredField("INSTANCE");
            instance.setAccessible(true);
            defaultPolicy.add((Permission) instance.get(null));

            removed = true;
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
