// Stand-in for WeChat's OAuth web API (a sign-in service that cannot be had here), served by the
// replacement server: the exchange of a WeChat login's code.
package server;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * sns/oauth2/access_token answers in WeChat's own plain JSON (no envelope) with ids worked out
 * from the code: code "7" is the WeChat user with unionid "u-7" and openid "o-7".
 */
public class WeChatOAuth implements Module {
    @Override
    public void register(StubServer server) {
        server.route("sns/oauth2/access_token", req -> {
            String code = req.need("code");
            String json = new Gson().toJson(Map.of("access_token", "at-" + code, "expires_in", 7200,
                    "refresh_token", "rt-" + code, "openid", "o-" + code, "scope", "snsapi_userinfo",
                    "unionid", "u-" + code));
            return new StubServer.Raw("application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        });
    }
}
