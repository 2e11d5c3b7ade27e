<helpset>
  <title>Test Help</title>
  <maps>
    <homeID>intro</homeID>
    <mapref location="map.jhm"/>
  </maps>
  <view>
    <data>toc.xml</data>
  </view>
</helpset>
