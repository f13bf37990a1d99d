package app.lcm.util;

import java.util.UUID;

public class RandomUtil {
    // A fresh 32-hex-digit value for every request.
    public static String generateRandoms() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
