// Stand-in for the app's servers, which can't be had here: starts every stand-in server on
// 127.0.0.1 and names their base URLs. Run main to keep them up for the start command.
package com.quarilin.standin;

import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;

public final class StandInServers implements AutoCloseable {
    public static final Path DEFAULT_GUIDE_FEED = Paths.get("src/main/assets/time_and_temperature_guide.json");

    public final RecipesServer recipes;
    public final GuideServer guides;
    public final IdentityServer identity;
    public final UsersServer users;
    public final CookerServer cookers;
    public final SegmentServer segment;
    public final CognitoServer cognito;

    private StandInServers(int firstPort, Path guideFeed) throws IOException {
        recipes = new RecipesServer(port(firstPort, 0));
        guides = new GuideServer(port(firstPort, 1), guideFeed);
        identity = new IdentityServer(port(firstPort, 2));
        users = new UsersServer(port(firstPort, 3), identity);
        cookers = new CookerServer(port(firstPort, 4));
        segment = new SegmentServer(port(firstPort, 5));
        cognito = new CognitoServer(port(firstPort, 6));
    }

    /** All servers on ports the OS chooses, the guide feed from the app's asset (relative to the project). */
    public static StandInServers start() throws IOException {
        return start(0, DEFAULT_GUIDE_FEED);
    }

    /** firstPort 0: OS-chosen ports; otherwise firstPort, firstPort+1, … in the order of baseUrls. */
    public static StandInServers start(int firstPort, Path guideFeed) throws IOException {
        return new StandInServers(firstPort, guideFeed);
    }

    private static int port(int first, int index) {
        return first == 0 ? 0 : first + index;
    }

    /**
     * Base URLs, each ending in "/": recipes, guides and users serve paths relative to them
     * (RecipesApi, GuideApi, UserAwsApi); identity (/authenticate, /ali/), device (/cookers, /dev),
     * segment (/v1/...) and cognito (AWS JSON calls) serve from the host root.
     */
    public Map<String, String> baseUrls() {
        Map<String, String> urls = new LinkedHashMap<>();
        urls.put("recipes", recipes.baseUrl());
        urls.put("guides", guides.baseUrl());
        urls.put("identity", identity.baseUrl());
        urls.put("users", users.baseUrl());
        urls.put("device", cookers.baseUrl());
        urls.put("segment", segment.baseUrl());
        urls.put("cognito", cognito.baseUrl());
        return urls;
    }

    @Override
    public void close() {
        for (StandInServer s : new StandInServer[]{recipes, guides, identity, users, cookers, segment, cognito}) s.close();
    }

    /** Args: [firstPort [guideFeed]]. Prints name=baseUrl lines, then serves until killed. */
    public static void main(String[] args) throws Exception {
        StandInServers servers = start(args.length > 0 ? Integer.parseInt(args[0]) : 0,
                args.length > 1 ? Paths.get(args[1]) : DEFAULT_GUIDE_FEED);
        servers.baseUrls().forEach((name, url) -> System.out.println(name + "=" + url));
        System.out.flush();
        Thread.currentThread().join();
    }
}
