package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A script function, parsed from its JSON: {"params": [names], "body": [statements]}. A statement or value is
 * a JSON literal (null, true, 1, 1.5, "text"), an array of values, or one of
 * {"object": {key: value}}, {"var": name}, {"set": name, "value": value}, {"op": "+", "left": value, "right": value}
 * (+ - * % == != < >= > ||), {"call": name, "args": [values]} (a script or native function),
 * {"call": method, "on": value, "args": [values]} (a method of a native object) and {"break": true}.
 * The body runs in order until a break; the function gives the last statement's value.
 */
public final class Action {
    private final String provider;
    private final String name;
    private final List<String> params = new ArrayList<>();
    private final List<Node> body = new ArrayList<>();
    private int nodeCount;

    public Action(String provider, String name, JSONObject json) {
        this.provider = provider;
        this.name = StringInterner.intern(name);
        JSONArray names = json.optJSONArray("params");
        for (int i = 0; names != null && i < names.length(); i++) {
            params.add(StringInterner.intern(names.optString(i)));
        }
        JSONArray statements = json.optJSONArray("body");
        for (int i = 0; statements != null && i < statements.length(); i++) {
            body.add(parse(statements.opt(i)));
        }
    }

    public final String getName() {
        return name;
    }

    public final EvalResult run(Scope caller, ScriptContext ctx, List<Object> args) {
        Scope scope = new Scope(caller);
        for (int i = 0; i < params.size(); i++) {
            scope.setVariable(params.get(i), i < args.size() ? args.get(i) : null);
        }
        EvalResult result = new EvalResult(null);
        for (Node statement : body) {
            result = statement.resolve(scope, ctx);
            if (result.isDone()) {
                break;
            }
        }
        return result;
    }

    private Node parse(Object json) {
        VersionedKey key = VersionedKey.create(provider + "." + name, nodeCount++);
        if (json instanceof JSONArray) {
            List<Node> items = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) json).length(); i++) {
                items.add(parse(((JSONArray) json).opt(i)));
            }
            return new ArrayNode(items, key);
        }
        if (json instanceof JSONObject) {
            return parseForm((JSONObject) json, key);
        }
        if (json instanceof Boolean) {
            return new BooleanValue((Boolean) json, key);
        }
        if (json instanceof Integer) {
            return new IntegerValue((Integer) json, key);
        }
        if (json instanceof Long) {
            return new LongValue((Long) json, key);
        }
        if (json instanceof Number) {
            return new DoubleValue(((Number) json).doubleValue(), key);
        }
        if (json instanceof String) {
            return new StringValue((String) json, key);
        }
        return UndefinedExpression.getInstance();
    }

    private Node parseForm(JSONObject json, VersionedKey key) {
        if (json.has("object")) {
            Map<String, Node> entries = new HashMap<>();
            JSONObject object = json.optJSONObject("object");
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String entry = keys.next();
                entries.put(entry, parse(object.opt(entry)));
            }
            return new ObjectNode(entries, key);
        }
        if (json.has("var")) {
            return new VariableExpression(json.optString("var"), key);
        }
        if (json.has("set")) {
            return new AssignmentExpression(new VariableExpression(json.optString("set"), key), parse(json.opt("value")), key);
        }
        if (json.has("break")) {
            return new BreakStatement();
        }
        if (json.has("call")) {
            List<Node> args = new ArrayList<>();
            JSONArray values = json.optJSONArray("args");
            for (int i = 0; values != null && i < values.length(); i++) {
                args.add(parse(values.opt(i)));
            }
            return new CallExpression(json.has("on") ? parse(json.opt("on")) : null, json.optString("call"), args, key);
        }
        Node left = parse(json.opt("left"));
        Node right = parse(json.opt("right"));
        switch (json.optString("op")) {
            case "+": return new AdditionExpression(left, right, key);
            case "-": return new SubtractOperation(left, right, key);
            case "*": return new MultiplyOperation(left, right, key);
            case "%": return new ModuloExpression(left, right, key);
            case "==": return new EqualsOperation(left, right, key);
            case "!=": return new NotEqualsOperation(left, right, key);
            case "<": return new TeaStringDecoder(left, right, key);
            case ">=": return new TeaStringDecoderTwo(left, right, key);
            case ">": return new GreaterThanOperation(left, right, key);
            case "||": return new LogicalOrExpression(left, right, key);
            default: throw new IllegalArgumentException("unknown operator " + json.optString("op") + " in " + name);
        }
    }
}
