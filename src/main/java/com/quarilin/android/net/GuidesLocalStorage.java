/*
 * Serves the guide feed from a JSON file bundled in the app's assets, so it can stand in for the
 * network GuideApi. Each subscription opens the asset and parses it with Jackson into a
 * GuideFeedDTO, which it then emits. A read or parse failure is logged and delivered as onError.
 */
package com.quarilin.android.net;

import android.content.Context;

import com.quarilin.android.pojo.dto.guide.GuideFeedDTO;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.velvetro.common.Logger;

import rx.Observable;
import rx.functions.Func1;

import java.io.IOException;
import java.io.InputStream;

public class GuidesLocalStorage implements GuideApi {
    private Context context;

    public GuidesLocalStorage(Context context) {
        this.context = context;
    }

    @Override
    public Observable<GuideFeedDTO> loadGuides() {
        // Wrapping the work in just(...).flatMap delays opening and parsing the asset until
        // subscription, and repeats it for every subscriber.
        return Observable.just("time_and_temperature_guide.json").flatMap(new Func1<String, Observable<GuideFeedDTO>>() {
            @Override
            public Observable<GuideFeedDTO> call(String s) {
                GuideFeedDTO guideFeedDTO;
                try {
                    InputStream inputStream = context.getAssets().open(s);
                    ObjectMapper mapper = new ObjectMapper();
                    // Jackson's parse exceptions extend IOException, so malformed JSON reaches the
                    // same catch block as a missing asset.
                    guideFeedDTO = mapper.readValue(inputStream, GuideFeedDTO.class);
                } catch (IOException e) {
                    Logger.e("GuidesLocalStorage", "GuidesLocalStorage", e);
                    // The error goes downstream so the caller sees it rather than an empty feed.
                    return Observable.error(e);
                }
                return Observable.just(guideFeedDTO);
            }
        });
    }

}
