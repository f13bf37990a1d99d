/*
 * Creates and tracks the session key used by the connection. On first use it generates a random
 * key and encrypts it with the public key from the configured data source. It then serializes a
 * SecretRequest and caches the pair, so later calls reuse it. secretState holds the status, the
 * random key and the server secret under lock. Each outgoing entry gets a copy, so a reply is
 * matched with the key it was sent under. onSecretReceived decodes the server reply, pairs it with
 * a random key, updates the global state and broadcasts the result.
 */
package shark;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;

import java.io.UnsupportedEncodingException;
import java.security.SecureRandom;

// 随机密钥及密钥协商状态管理
public final class SecretKeyManager
{
    public SharkNetworkManager sharkSession;

    /**
     * The global key state; it is written only under lock, and copies are handed out through
     * copySecretState.
     */
    public SecretState secretState;
    /**
     * first is the random key and second is the serialized request; while it is non-null, every
     * call to getSecretPair2 returns it unchanged.
     */
    public Pair<String, byte[]> secretPair;
    /**
     * Guards both secretPair and secretState.
     */
    public Object lock;

    public SecretKeyManager(SharkNetworkManager sharkSession)
    {
        lock = new Object();
        this.sharkSession = sharkSession;
        this.secretState = new SecretState();

    }

    // 已有随机密钥时直接复用，否则生成新的随机密钥并构造密钥协商请求
    public final Pair<String, byte[]> getSecretPair2(final SharkNetworkManager.SharkEntry sharkSend) throws CryptoException
    {
        // Holding the lock for the whole method keeps concurrent senders from generating two
        // different keys.
        synchronized (lock)
        {
            // 如果密钥已经存在，直接返回即可
            if (secretPair != null)
            {
                // An entry that already carries a sessionKey has its random key replaced by the
                // cached one; an entry without a sessionKey gets none on this path.
                if (sharkSend.sessionKey != null)
                {
                    if (sharkSend.sessionKey.randomKey == null)
                    {
                        Logger2.log("KeyManager", (new StringBuilder("[shark_debug]getSecretPair(), sharkSend.secretKey.randomKey == null! sharkSeq: ")).append(sharkSend.requestId).toString());
                    }
                    sharkSend.sessionKey.randomKey = (String)secretPair.first;
                }
                return secretPair;
            }

            // 获取密钥
            final DataSource datas = sharkSession.appRuntime.config.holder.getDataSource();
            // The data source supplies the key type, the public key text and the key id.
            final int keyType = datas.getMode();
            final String datasource = datas.getName();
            final String keyId = datas.getDescription();
            // 1.生成随机密钥
            final String randomKey = generateRandomKey();

            // 2.构造请求JCE，里面有对称密钥的密文
            SecretRequest request = new SecretRequest();
            request.version = 1; // 密钥协商算法版本
            request.keyType = keyType;
            request.keyId = keyId;

            // 3.用数据源里的非对称公钥加密随机密钥
            final SharkImpl sharkimpl = sharkSession.appRuntime;
            try
            {
                byte[] randomKeyData = Base64Codec.decode(randomKey);
                byte[] publicKey;
                // Type 0 keys are normalized and then decoded; other types are decoded from hex.
                if (keyType == 0)
                {
                    publicKey = KeyUtil.decodeKey(CryptoUtil.normalizePublicKey(datasource));
                }
                else
                {
                    // SM2公钥必须是128个字符
                    if (keyType == 1 && datasource.length() != 128)
                        throw new CryptoException("SM2 public key must be 128 chars! actually: " + datasource);
                    publicKey = Base64Codec.decodeHex(datasource);
                }
                // An UnsupportedEncodingException leaves encryptedKey unset, which the emptiness
                // check below turns into a CryptoException.
                request.encryptedKey = CryptoUtil.encrypt(randomKeyData, publicKey, sharkimpl.requestQueue);
            }
            catch (UnsupportedEncodingException ex)
            {
            }

            // 检查密钥密文
            if (request.encryptedKey == null || request.encryptedKey.length == 0)
            { throw new CryptoException("asymmetricEncrypt(), encrypted result is empty: " + request.encryptedKey); }

            // JCE编码
            final byte[] requestSerialize = JceCodec.encode(request);
            if (requestSerialize == null || requestSerialize.length == 0)
            { throw new CryptoException("getSecret(), jce bytes of CSSecret is empty: " + requestSerialize); }

            // 4.本地记录新的随机密钥，服务端密钥待协商回包后再填入
            synchronized (lock)
            {
                // The secret stays null until onSecretReceived fills it from the server's reply.
                secretState.status = sharkimpl.getStatus();
                secretState.randomKey = randomKey;
                secretState.secret = null;
            }
            // 发包记录当前密钥状态的拷贝，确保发包密钥和回包密钥的匹配
            sharkSend.sessionKey = copySecretState();
            // Cached only after encryption and encoding succeed, so a failed attempt leaves
            // secretPair null and the next call retries.
            secretPair = new Pair<String, byte[]>(randomKey, requestSerialize);
            return secretPair;
        }
    }

    // 拷贝SecretKeyManager内的密钥状态
    public final SecretState copySecretState()
    {
        // Copying under the lock gives a consistent status, key and secret triple.
        synchronized (lock)
        {
            SecretState state = new SecretState();
            state.status = secretState.status;
            state.randomKey = secretState.randomKey;
            state.secret = secretState.secret;
            return state;
        }
    }

    // 接收到密钥JCE回包处理
    public final SecretState onSecretReceived(byte[] receivedSecret, SecretState sessionKey)
    {
        // An undecodable reply or an empty secret returns null and leaves the global state
        // untouched.
        SecretEncrypted jceSecret = JceCodec.decode(receivedSecret, new SecretEncrypted(), false);
        if (jceSecret == null)
            return null;
        if (TextUtils.isEmpty(jceSecret.secret))
            return null;
        String randomKey = null;
        // If neither the request's key nor a cached global key exists, the reply cannot be paired
        // and null is returned.
        if (sessionKey != null && sessionKey.randomKey != null)
            randomKey = sessionKey.randomKey;
        // 取不到请求对应的随机密钥时，使用全局的随机密钥
        else
        {
            synchronized (lock)
            {
                if (secretPair == null || secretPair.first == null)
                    return null;
                randomKey = (String)secretPair.first;
            }
        }
        // Built outside the lock and then copied field by field, so the returned object is
        // separate from secretState.
        SecretState ignoredRef = new SecretState();
        ignoredRef.status = sharkSession.appRuntime.getStatus();
        ignoredRef.randomKey = randomKey;
        ignoredRef.secret = jceSecret.secret;
        synchronized (lock)
        {
            // 更新全局密钥状态
            secretState.status = ignoredRef.status;
            secretState.randomKey = ignoredRef.randomKey;
            secretState.secret = ignoredRef.secret; // 服务端下发的密钥
        }

        // 密钥协商完成后广播通知
        Context ctx = AppContext.context;
        String shark_pkg = sharkSession.appRuntime.config.sharkPackage;
        try
        {
            // The action name includes the package name. Extras carry the shark package, result
            // code 0 and the new state, and send errors are swallowed without affecting the return
            // value.
            final String action = String.format("action.sk.got:%s", ctx.getPackageName());
            Intent intent = new Intent(action);
            intent.setPackage(ctx.getPackageName());
            intent.putExtra("k.s.p", shark_pkg);
            intent.putExtra("k.rc", 0);
            // 密钥状态/随机密钥/服务端协商密钥
            intent.putExtra("k.sc.a", ignoredRef.status);
            intent.putExtra("k.sc.k", ignoredRef.randomKey);
            intent.putExtra("k.sc.s", ignoredRef.secret);
            // 发送广播
            ctx.sendBroadcast(intent, AppContext.getBroadcastPermission());
        }
        catch (Throwable e)
        {
        }

        return ignoredRef;
    }

    /**
     * Builds 16 characters, each drawn by SecureRandom from a 62-character alphanumeric alphabet.
     */
    public static String generateRandomKey()
    {
        StringBuffer target = new StringBuffer();
        SecureRandom random = new SecureRandom();
        String chartable = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        for (int i = 0; i < 16; i++)
        {
            target.append(chartable.charAt(random.nextInt(chartable.length())));
        }
        return target.toString();
    }
}
