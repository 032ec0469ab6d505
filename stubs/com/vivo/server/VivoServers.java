/*
 * 桩：代替 vivo 的服务器，本机回环上的一个小 HTTP 服务（端口取自 Constants.HOST，即系统属性 vivo.ad.host）：
 * /vcoin/trade 下单，/strategy 媒体策略，/ads 广告位的广告，/material/ 素材（320×50 的占位图：白底上一个实心圆角色块，每份素材一种颜色）。
 */
package com.vivo.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.vivo.mobilead.model.Constants;

import org.json.JSONArray;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

public class VivoServers {

    private static final String[] ORDER_FIELDS = {"version", "cpId", "appId", "cpOrderNumber", "orderTime",
            "orderAmount", "orderTitle", "orderDesc", "signature"};

    /* 素材色块的颜色，按素材首次被请求的顺序依次取用 */
    private static final Color[] MATERIAL_COLORS = {new Color(0x1E88E5), new Color(0xE53935), new Color(0x43A047),
            new Color(0xFB8C00), new Color(0x8E24AA), new Color(0x00897B)};
    private static final List<String> sMaterials = new ArrayList<>();

    private static HttpServer sServer;

    public static synchronized void start() throws IOException {
        if (sServer != null) {
            return;
        }
        URI host = URI.create(Constants.HOST);
        sServer = HttpServer.create(new InetSocketAddress(host.getHost(), host.getPort()), 0);
        sServer.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    answer(exchange);
                } catch (Exception e) {
                    send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
                }
            }
        });
        sServer.start();
    }

    private static void answer(HttpExchange exchange) throws Exception {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> params = parse(query == null ? body : query + "&" + body);
        JSONObject json = new JSONObject();
        if (path.equals("/vcoin/trade")) {
            String orderNumber = uuid(params.get("appId") + params.get("cpOrderNumber"));
            json.put("respCode", "200").put("orderNumber", orderNumber)
                    .put("accessKey", uuid(orderNumber + params.get("orderAmount")))
                    .put("orderAmount", params.get("orderAmount"));
            for (String field : ORDER_FIELDS) {
                if (!params.containsKey(field)) {
                    json = new JSONObject().put("respCode", "400").put("respMsg", "缺少参数：" + field);
                }
            }
        } else if (path.equals("/strategy") && params.containsKey("mediaId")) {
            json.put("mediaId", params.get("mediaId"));
        } else if (path.equals("/ads")) {
            JSONArray ads = new JSONArray();
            String positionId = params.get("positionId");
            if (positionId != null && !positionId.isEmpty()) {
                ads.put(new JSONObject().put("adId", uuid(positionId + System.nanoTime()))
                        .put("materials", new JSONArray().put(Constants.HOST + "/material/" + uuid(positionId) + ".png")));
            }
            json.put("ads", ads);
        } else if (path.startsWith("/material/")) {
            if (!sMaterials.contains(path)) {
                sMaterials.add(path);
            }
            BufferedImage image = new BufferedImage(320, 50, BufferedImage.TYPE_INT_RGB);
            Graphics2D graphics = image.createGraphics();
            graphics.setColor(Color.WHITE);
            graphics.fillRect(0, 0, 320, 50);
            // 色块不伸到右上角，横幅的关闭按钮在那里
            graphics.setColor(MATERIAL_COLORS[sMaterials.indexOf(path) % MATERIAL_COLORS.length]);
            graphics.fillRoundRect(40, 8, 240, 34, 34, 34);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            send(exchange, 200, "image/png", png.toByteArray());
            return;
        } else {
            send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        send(exchange, 200, "application/json", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, String> parse(String form) throws IOException {
        Map<String, String> params = new HashMap<>();
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }

    private static String uuid(String seed) {
        return UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
