// Stand-in for Aliyun's OSS, STS and SMS servers: java stubs/AliyunStub.java PORT FOLDER. Stores objects in FOLDER,
// logs issued STS key ids to FOLDER/sts.log and delivered SMS to FOLDER/sms.log. Signatures are not checked.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.*;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.UTF_8;

public class AliyunStub {
    static Path folder;

    public static void main(String[] args) throws IOException {
        folder = Path.of(args[1]);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", AliyunStub::handle);
        server.start();
        System.out.println("listening");
    }

    static void handle(HttpExchange exchange) throws IOException {
        // Every PUT is stored as an object, and every other request is read as an STS or SMS call
        // by its Action, with any action other than AssumeRole handled as SMS; OSS and the Aliyun
        // APIs answer unknown paths and actions with errors instead.
        if (exchange.getRequestMethod().equals("PUT")) {
            byte[] body = exchange.getRequestBody().readAllBytes();
            Path file = folder.resolve(URLDecoder.decode(exchange.getRequestURI().getRawPath().substring(1), UTF_8));
            Files.createDirectories(file.getParent());
            Files.write(file, body);
            // This ETag is a hex Java array hash of the body, unlike OSS, which returns the MD5 of
            // an object uploaded in a single request.
            exchange.getResponseHeaders().add("ETag", "\"" + Integer.toHexString(Arrays.hashCode(body)) + "\"");
            exchange.sendResponseHeaders(200, -1);
            return;
        }
        Map<String, String> query = new HashMap<>();
        for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
            String[] parts = pair.split("=", 2);
            query.put(parts[0], URLDecoder.decode(parts[1], UTF_8));
        }
        String id = "\"RequestId\":\"" + random() + "\"";
        if (query.get("Action").equals("AssumeRole")) {
            String keyId = "STS." + random();
            log("sts.log", keyId);
            Instant expiration = Instant.now().plusSeconds(Long.parseLong(query.get("DurationSeconds")));
            answer(exchange, 200, "{" + id + ",\"AssumedRoleUser\":{\"Arn\":\"" + query.get("RoleArn") + "/"
                    + query.get("RoleSessionName") + "\"},\"Credentials\":{\"AccessKeyId\":\""
                    + keyId + "\",\"AccessKeySecret\":\"" + random() + "\",\"SecurityToken\":\"" + random() + random()
                    + "\",\"Expiration\":\"" + expiration.truncatedTo(ChronoUnit.SECONDS) + "\"}}");
            return;
        }
        boolean batch = query.get("Action").equals("SendBatchSms");
        List<String> numbers = batch ? array(query.get("PhoneNumberJson")) : List.of(query.get("PhoneNumbers").split(","));
        List<String> signNames = batch ? array(query.get("SignNameJson")) : Collections.nCopies(numbers.size(), query.get("SignName"));
        List<String> parameters = batch ? array(query.get("TemplateParamJson")) : Collections.nCopies(numbers.size(), query.get("TemplateParam"));
        for (String number : numbers) {
            if (!number.matches("1\\d{10}")) {
                answer(exchange, 400, "{\"Code\":\"isv.MOBILE_NUMBER_ILLEGAL\",\"Message\":\"illegal mobile number " + number + "\"," + id + "}");
                return;
            }
        }
        for (int i = 0; i < numbers.size(); i++) {
            log("sms.log", numbers.get(i) + "\t" + signNames.get(i) + "\t" + query.get("TemplateCode") + "\t" + parameters.get(i));
        }
        answer(exchange, 200, "{\"Code\":\"OK\",\"Message\":\"OK\"," + id + "}");
    }

    static List<String> array(String json) {
        List<String> items = new ArrayList<>();
        Matcher matcher = Pattern.compile("\"([^\"]*)\"|\\{[^}]*}").matcher(json);
        while (matcher.find()) {
            items.add(matcher.group(1) != null ? matcher.group(1) : matcher.group());
        }
        return items;
    }

    static String random() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    static void log(String name, String line) throws IOException {
        Files.createDirectories(folder);
        Files.writeString(folder.resolve(name), line + "\n", StandardOpenOption.CREATE, StandardOpenOption.APPEND);
    }

    static void answer(HttpExchange exchange, int status, String json) throws IOException {
        byte[] body = json.getBytes(UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
