// Stand-in for the app's API server (not to be had): the click-the-blocks captcha it issues before an SMS code is
// sent. Each challenge is a PNG with coloured blocks at random places; the caller taps them in the order named,
// and a right answer earns a one-use ticket for /sms/send.
package stub.server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

public class Captchas {
    public static final int WIDTH = 300;
    public static final int HEIGHT = 150;
    private static final int BLOCK = 30;
    private static final int TOLERANCE = 20;
    private static final String[] NAMES = {"红", "绿", "蓝", "黑"};
    private static final Color[] COLORS = {Color.RED, Color.GREEN, Color.BLUE, Color.BLACK};

    private final SecureRandom random = new SecureRandom();
    private final Map<String, List<float[]>> answers = new ConcurrentHashMap<>();
    private final Set<String> tickets = ConcurrentHashMap.newKeySet();

    /** A new challenge: token, image (base64 PNG), words (the block colours in the order to tap), size. */
    public Map<String, Object> issue() throws IOException {
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < COLORS.length; i++) {
            order.add(i);
        }
        Collections.shuffle(order, random);
        order = order.subList(0, 3);
        BufferedImage image = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, WIDTH, HEIGHT);
        List<float[]> centers = new ArrayList<>();
        List<String> words = new ArrayList<>();
        for (int k = 0; k < order.size(); k++) {
            int x = k * (WIDTH / 3) + random.nextInt(WIDTH / 3 - BLOCK);
            int y = random.nextInt(HEIGHT - BLOCK);
            g.setColor(COLORS[order.get(k)]);
            g.fillRect(x, y, BLOCK, BLOCK);
            centers.add(new float[]{x + BLOCK / 2f, y + BLOCK / 2f});
            words.add(NAMES[order.get(k)]);
        }
        g.dispose();
        List<Integer> tapOrder = new ArrayList<>();
        for (int k = 0; k < centers.size(); k++) {
            tapOrder.add(k);
        }
        Collections.shuffle(tapOrder, random);
        List<float[]> answer = new ArrayList<>();
        List<String> named = new ArrayList<>();
        for (int k : tapOrder) {
            answer.add(centers.get(k));
            named.add(words.get(k));
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        String token = UUID.randomUUID().toString();
        answers.put(token, answer);
        Map<String, Object> challenge = new LinkedHashMap<>();
        challenge.put("token", token);
        challenge.put("image", Base64.getEncoder().encodeToString(png.toByteArray()));
        challenge.put("words", named);
        challenge.put("size", answer.size());
        return challenge;
    }

    /** The centres to tap, in order, for a challenge still open. */
    public List<float[]> answer(String token) {
        return answers.get(token);
    }

    /** Checks the taps ([{"x":..,"y":..}] in image pixels) once; a right answer returns a ticket. */
    public String check(String token, String pointsJson) throws ApiServer.Refusal {
        List<float[]> answer = answers.remove(token);
        List<Map<String, Double>> points = new Gson().fromJson(pointsJson, new TypeToken<List<Map<String, Double>>>() {
        }.getType());
        if (answer == null || points == null || points.size() != answer.size()) {
            throw new ApiServer.Refusal("验证失败，请重试");
        }
        for (int i = 0; i < answer.size(); i++) {
            double dx = points.get(i).get("x") - answer.get(i)[0];
            double dy = points.get(i).get("y") - answer.get(i)[1];
            if (Math.abs(dx) > TOLERANCE || Math.abs(dy) > TOLERANCE) {
                throw new ApiServer.Refusal("验证失败，请重试");
            }
        }
        String ticket = UUID.randomUUID().toString();
        tickets.add(ticket);
        return ticket;
    }

    public void useTicket(String ticket) throws ApiServer.Refusal {
        if (ticket == null || !tickets.remove(ticket)) {
            throw new ApiServer.Refusal("请先完成安全验证");
        }
    }
}
